/*
 * Exemple de contrat de service, pour faire tourner le module ici.
 */
package comp.exemple;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Contrat de service d'exemple, appelable localement ou à distance
 */
public interface Calculateur extends Remote {

	/**
	 * @return le quotient entier de dividende par diviseur
	 */
	int diviser(int dividende, int diviseur) throws RemoteException;
}
