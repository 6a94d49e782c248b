/*
 * Exemple de service : classe locale (intercepteur) et objet distant du contrat d'exemple.
 */
package comp.exemple;

/**
 * Implémentation du contrat d'exemple
 */
public class CalculateurImpl implements Calculateur {

	@Override
	public int diviser(int dividende, int diviseur) {
		return dividende / diviseur;
	}
}
