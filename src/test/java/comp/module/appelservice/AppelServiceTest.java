/*
 * Runs the AppelService module end to end. Each test writes an XML configuration to a temporary
 * file, calls initialiser and then demarrer as the module server does, and queries obtenirService.
 * A real RMI registry on PORT is deployed once for the class, so distant contracts resolve
 * Calculateur by its interface name. arreter undoes the log appender and the remote-call logging
 * flag after each test.
 */
package comp.module.appelservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import comp.exemple.Calculateur;
import comp.exemple.CalculateurImpl;
import comp.exemple.ServeurDistant;
import comp.module.appelservice.connecteur.MAppelService;
import comp.module.appelservice.spi.AppelServiceImpl;
import comp.serveur.configuration.DefinitionModule;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;
import java.nio.file.Files;

import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Les travaux du module, démarré comme le fait le serveur de modules, avec un registre RMI réel
 */
public class AppelServiceTest {

	/**
	 * Port au-delà de 32767
	 */
	private static final int PORT = 61199;

	/**
	 * A single annuaire on localhost:PORT declaring Calculateur without a locale attribute, so the
	 * contract is distant; some tests alter it with a string replace.
	 */
	private static final String DISTANT = "<annuaire host=\"localhost\" port=\"" + PORT + "\"><contrat interface=\"comp.exemple.Calculateur\"/></annuaire>";

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	/**
	 * Collects whatever the appender writes, so a test can search the log text.
	 */
	private final StringWriter journal = new StringWriter();

	private final WriterAppender appender = new WriterAppender(new SimpleLayout(), journal);

	private AppelServiceImpl module;

	/**
	 * The registry is created once for the whole class because every distant test points at the
	 * same port.
	 */
	@BeforeClass
	public static void deployerServiceDistant() throws Exception {
		ServeurDistant.deployer(PORT);
	}

	@After
	public void arreter() {
		// Runs even when the test never added the appender.
		AppelServiceImpl.Log.removeAppender(appender);
		// module stays null when a test builds its own instance or when demarrer fails.
		if (module != null) {
			module.activerLogAppelDistant(false);
		}
	}

	private AppelServiceImpl demarrer(String annuaires) throws Exception {
		File fichier = dossier.newFile();
		// Wraps the fragment in the appelService root element with the namespace used by every
		// configuration in these tests.
		Files.writeString(fichier.toPath(), "<appelService xmlns=\"http://enfip.gouv.fr/appelservice\">" + annuaires + "</appelService>");
		AppelServiceImpl m = new AppelServiceImpl();
		m.setConf(new DefinitionModule(fichier.getPath()));
		m.initialiser();
		m.demarrer();
		return m;
	}

	@Test
	public void initialisationSansFichierDeConfiguration() {
		AppelServiceImpl m = new AppelServiceImpl();
		m.setConf(new DefinitionModule(new File(dossier.getRoot(), "absent.xml").getPath()));

		// A missing file surfaces as an AppelServiceException named after the failing phase, with
		// FileNotFoundException as its cause.
		AppelServiceException e = assertThrows(AppelServiceException.class, m::initialiser);

		assertEquals("specialiserInitialiser", e.getMessage());
		assertTrue(e.getCause() instanceof FileNotFoundException);
	}

	@Test
	public void contratLocal() throws Exception {
		module = demarrer("<annuaire><contrat interface=\"comp.exemple.Calculateur\" locale=\"comp.exemple.CalculateurImpl\"/></annuaire>");

		Object service = module.obtenirService(Calculateur.class);

		assertTrue(service instanceof CalculateurImpl);
		// Each call on a local contract returns a new instance. 17 / 5 is integer division, giving
		// 3.
		assertNotSame(service, module.obtenirService(Calculateur.class));
		assertEquals(3, ((Calculateur) service).diviser(17, 5));
		// Local contracts do not appear in listerInterface.
		assertFalse(module.listerInterface().contains("Calculateur"));
	}

	@Test
	public void contratLocalDeClasseInconnue() throws Exception {
		// An unknown local class makes initialiser or demarrer fail, before any obtenirService
		// call.
		assertThrows(AppelServiceException.class,
				() -> demarrer("<annuaire><contrat interface=\"comp.exemple.Calculateur\" locale=\"comp.exemple.Inconnue\"/></annuaire>"));
	}

	@Test
	public void contratDistant() throws Exception {
		module = demarrer(DISTANT);
		Calculateur calculateur = (Calculateur) module.obtenirService(Calculateur.class);

		// A distant contract yields a dynamic proxy rather than the implementing class.
		assertTrue(Proxy.isProxyClass(calculateur.getClass()));
		assertEquals(3, calculateur.diviser(17, 5));
		// L'exception levée par l'objet distant parvient telle quelle à l'appelant
		assertThrows(ArithmeticException.class, () -> calculateur.diviser(1, 0));
		// Format: "Interfaces[", then one tab-indented line per distant interface, then "]".
		assertEquals("Interfaces[\n\tcomp.exemple.Calculateur\n]", module.listerInterface());
	}

	@Test
	public void contratDistantAvecLocaleVide() throws Exception {
		// An empty locale is handled like an absent one, so the contract stays distant.
		module = demarrer(DISTANT.replace("/>", " locale=\"\"/>"));

		assertEquals(3, ((Calculateur) module.obtenirService(Calculateur.class)).diviser(17, 5));
	}

	@Test
	public void contratDistantSansAnnuaire() throws Exception {
		// With no host or port, obtenirService still returns a proxy; the failure appears only
		// when a method is called. Because diviser does not declare AppelServiceException, the
		// proxy wraps it in UndeclaredThrowableException.
		module = demarrer("<annuaire><contrat interface=\"comp.exemple.Calculateur\"/></annuaire>");
		Calculateur calculateur = (Calculateur) module.obtenirService(Calculateur.class);

		UndeclaredThrowableException e = assertThrows(UndeclaredThrowableException.class, () -> calculateur.diviser(17, 5));

		assertTrue(e.getCause() instanceof AppelServiceException);
		assertEquals("Pas d'annuaire pour l'interface : comp.exemple.Calculateur", e.getCause().getMessage());
	}

	@Test
	public void placerEtSupprimerIntercepteur() throws Exception {
		module = demarrer(DISTANT);

		// An interceptor replaces the proxy with an instance of the local class, and removing the
		// interceptor brings the proxy back.
		module.placerIntercepteur(Calculateur.class, CalculateurImpl.class);
		assertTrue(module.obtenirService(Calculateur.class) instanceof CalculateurImpl);
		module.supprimerIntercepteur(Calculateur.class);
		assertTrue(Proxy.isProxyClass(module.obtenirService(Calculateur.class).getClass()));

		// A class given where an interface is expected is rejected, and so is an interface given
		// as the implementation.
		assertThrows(AppelServiceException.class, () -> module.placerIntercepteur(CalculateurImpl.class, CalculateurImpl.class));
		assertThrows(AppelServiceException.class, () -> module.placerIntercepteur(Calculateur.class, Calculateur.class));
	}

	@Test
	public void journalisationDesAppelsDistants() throws Exception {
		module = demarrer(DISTANT);
		Calculateur calculateur = (Calculateur) module.obtenirService(Calculateur.class);
		// The appender is attached only after obtaining the service; the first call, made with
		// logging off, must leave no "Appel de" line.
		AppelServiceImpl.Log.addAppender(appender);

		calculateur.diviser(17, 5);
		assertFalse(journal.toString().contains("Appel de"));
		// Returns the new logging state.
		assertTrue(module.activerLogAppelDistant(true));
		calculateur.diviser(17, 5);

		// The (?s) flag lets .* cross the newlines between log entries.
		assertTrue(journal.toString(), journal.toString().matches("(?s).*Appel de comp\\.exemple\\.Calculateur->diviser : \\d+ ms.*"));
	}

	@Test
	public void piloterParJmx() throws Exception {
		module = demarrer(DISTANT);
		MAppelService mbean = new MAppelService();
		mbean.setModule(module);
		// Uses a private MBean server rather than the platform one, so registering the same
		// ObjectName in several runs cannot clash.
		MBeanServer serveur = MBeanServerFactory.newMBeanServer();
		ObjectName nom = new ObjectName("comp.module:type=AppelService");
		serveur.registerMBean(mbean, nom);

		assertEquals(module.listerInterface(), serveur.invoke(nom, "listerInterface", null, null));
		// A primitive parameter is named "boolean" in the invoke signature.
		assertEquals(true, serveur.invoke(nom, "activerLogAppelDistant", new Object[] {true}, new String[] {"boolean"}));

		MBeanInfo info = serveur.getMBeanInfo(nom);
		assertEquals("Ensemble des services pour piloter de manière externe le module d'appel de services", info.getDescription());
		// Operations other than activerLogAppelDistant are expected to have INFO impact.
		for (MBeanOperationInfo op : info.getOperations()) {
			if (op.getName().equals("activerLogAppelDistant")) {
				assertEquals("Activer/Désactiver la journalisation des appels sortants", op.getDescription());
				assertEquals(MBeanOperationInfo.ACTION_INFO, op.getImpact());
				assertEquals("demande", op.getSignature()[0].getName());
				assertEquals("true/false : active/désactive la journalisation", op.getSignature()[0].getDescription());
			} else {
				assertEquals(MBeanOperationInfo.INFO, op.getImpact());
			}
		}
	}
}
