/*
 * Stand-in de la JVM distante qui déploie le service d'exemple dans un registre RMI.
 */
package comp.exemple;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

/**
 * Crée un registre RMI sur le port donné et y enregistre le service d'exemple sous le nom complet de son interface
 */
public class ServeurDistant {

	/**
	 * Objet de service exporté, gardé pour qu'il ne soit pas ramassé
	 */
	private static final Calculateur SERVICE = new CalculateurImpl();

	/**
	 * @param port
	 *            port du registre RMI à créer
	 * @return le registre créé
	 */
	public static Registry deployer(int port) throws Exception {
		Registry registre = LocateRegistry.createRegistry(port);
		registre.rebind(Calculateur.class.getName(), UnicastRemoteObject.exportObject(SERVICE, 0));
		return registre;
	}

	/**
	 * @param args
	 *            port du registre RMI
	 */
	public static void main(String[] args) throws Exception {
		deployer(Integer.parseInt(args[0]));
		System.out.println(Calculateur.class.getName() + " enregistré sur le port " + args[0]);
		Thread.currentThread().join();
	}
}
