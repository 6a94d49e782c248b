/*
 * Stand-in du serveur de modules : héberge le module AppelService et appelle le service d'exemple.
 */
package comp.exemple;

import comp.module.appelservice.connecteur.MAppelService;
import comp.module.appelservice.spi.AppelServiceImpl;
import comp.serveur.configuration.DefinitionModule;

import java.lang.management.ManagementFactory;

import javax.management.ObjectName;

import org.apache.log4j.BasicConfigurator;

/**
 * Démarre le module comme le serveur de modules, appelle le service d'exemple, puis attend Entrée
 */
public class HoteExemple {

	/**
	 * @param args
	 *            chemin du fichier de configuration, dividende, diviseur
	 */
	public static void main(String[] args) throws Exception {
		BasicConfigurator.configure();
		AppelServiceImpl module = new AppelServiceImpl();
		module.setConf(new DefinitionModule(args[0]));
		module.initialiser();
		module.demarrer();
		MAppelService mbean = new MAppelService();
		mbean.setModule(module);
		ManagementFactory.getPlatformMBeanServer().registerMBean(mbean, new ObjectName("comp.module:type=AppelService"));

		Calculateur calculateur = (Calculateur) module.obtenirService(Calculateur.class);
		System.out.println("Résultat : " + calculateur.diviser(Integer.parseInt(args[1]), Integer.parseInt(args[2])));
		System.out.println("Module AppelService démarré, Entrée pour arrêter");
		System.in.read();
		System.exit(0);
	}
}
