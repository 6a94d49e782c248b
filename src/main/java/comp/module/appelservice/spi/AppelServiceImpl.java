package comp.module.appelservice.spi;

import comp.module.appelservice.AppelService;
import comp.module.appelservice.AppelServiceException;
import comp.module.appelservice.configuration.ChargeurProxies;
import comp.module.appelservice.configuration.DefinitionModuleAppelService;
import comp.serveur.modules.spi.ModuleImpl;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Cette classe permet de faire l'interface entre les appels aux services et la résolution réelle de ces appels.
 * 
 * Les resolutions peuvent être des appels à des services locaux (service via un singleton que des appels à des services distants en utilisant
 * Serial Proxy. Les appels sont paramétrables via des fichiers de configuration
 * 
 * 
 */
public class AppelServiceImpl extends ModuleImpl implements AppelService { // NOSONAR Ok avec le nombre d'interface

	private static final long serialVersionUID = -179095001003326104L;

	/**
	 * Shared logger also used by the registry, call manager and proxy classes.
	 */
	public static final Logger Log = LogManager.getLogger("AppelService");

	/**
	 * Permettant de faire la liaison entre les interfaces de services et le lieu physique de la ressource
	 */
	AnnuaireRegistres annuaireRegistre = null;

	/**
	 * Permet de spécifier si un appel de service est local ou distant
	 * 
	 * Un service local est en fait un singleton pointant sur l'objet de service deployé dans cette même JVM. Un appel de service distant est
	 * l'interrogation d'un registry RMI, chargé de fournir une référence sur l'objet distant.
	 * 
	 */
	GestionnaireAppels gestionAppel = null;

	@Override
	public boolean activerLogAppelDistant(boolean b) {
		// Fails with a null pointer if called before initialisation created the registry.
		return annuaireRegistre.activerLogAppel(b);
	}

	@Override
	public DefinitionModuleAppelService conf() {
		return (DefinitionModuleAppelService) super.conf();
	}

	@Override
	public String listerInterface() {
		return annuaireRegistre.listerInterface();
	}

	@Override
	public Object obtenirService(Class<?> classeInterface) throws AppelServiceException {
		return gestionAppel.obtenirService(classeInterface);
	}

	public void placerIntercepteur(Class<?> contrat, Class<?> intercepteur) throws AppelServiceException {
		gestionAppel.placerIntercepteur(contrat, intercepteur);
	}

	/**
	 * Initialisation must run first; registry and call manager are created there.
	 */
	public void specialiserDemarrer() throws AppelServiceException {

		Log.info("Demarrage du gestionnaire d'appels de services : DEBUT");
		try {
			// Registries are bound before interceptors are loaded, both from the same loaded
			// configuration.
			annuaireRegistre.specialiserDemarrer();
			gestionAppel.specialiserDemarrer();
			Log.info("Liste des interfaces enregistrees");
			Log.info(listerInterface());
		} catch (Throwable e) {
			// Every failure, including class lookup errors, is wrapped in the module's exception.
			throw new AppelServiceException("specialiserDemarrer", e);
		}
		Log.info("Demarrage du gestionnaire d'appels de services : FIN");
	}

	public void supprimerIntercepteur(Class<?> contrat) {
		gestionAppel.supprimerIntercepteur(contrat);
	}

	protected void specialiserInitialiser() throws AppelServiceException {
		Log.info("Lecture et application de la configuration du gestionnaire d'appels de services : DEBUT");
		try {
			//########## Lecture et application de la configuration statique initiale ###################
			Log.info("Configuration statique de la couche client RMI : DEBUT");
			
			// Délai d'attente avant de sortir en TimeOut avec un appel à un autre service RMI
			Log.info("sun.rmi.transport.connectionTimeout = 10 secondes");
			// Value is in milliseconds: 10000 ms gives the 10 second connection timeout.
			System.setProperty("sun.rmi.transport.connectionTimeout", "10000");
			
			// Délai sans réponse à partir du moment ou une requète a été émise pour sortir en TimeOut
			Log.info("sun.rmi.transport.tcp.responseTimeout = 300 secondes");
			// 300000 ms gives 300 seconds of waiting for a reply after a request is sent.
			System.setProperty("sun.rmi.transport.tcp.responseTimeout", "300000");
			Log.info("Configuration statique de la couche client RMI : FIN");
			
			//########## Lecture et application de la configuration du gestionnaire d'appels de services ###################
			setConf(new DefinitionModuleAppelService(conf)); 
			
			// Instancier les different proxies dans leur mode d'accés (direct ou via RMI distant)
			ChargeurProxies.charger(conf());
			
			// The configuration must be loaded before these objects are built, since both read the
			// proxy map.
			annuaireRegistre = new AnnuaireRegistres(conf());
			
			gestionAppel = new GestionnaireAppels(conf(), annuaireRegistre);
		} catch (Throwable e) {
			throw new AppelServiceException("specialiserInitialiser", e);
		}
		Log.info("Lecture et application de la configuration du gestionnaire d'appels de services : FIN");
	}
}
