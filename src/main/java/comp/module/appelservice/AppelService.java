package comp.module.appelservice;

import comp.serveur.modules.Module;

/**
 * Interface de cadrage du fonctionnement du module AppelService
 *
 */
public interface AppelService extends Module {

	/**
	 * Activer la journalisation des appels aux services distants. Une journalisation par log4j de la durée des appels distant se fera
	 * 
	 * @param b
	 *            true : active la journalisation
	 * @return retourne l'état de l'activation de la journalisation
	 */
	boolean activerLogAppelDistant(boolean b);

	/**
	 * Lister les interfaces des services actuellement enregistrées dans ce module d'appel de service
	 * 
	 * @return une Chaine de caractères listant les classes des interfaces (avec le nom complet des classes : package inclus)
	 */
	String listerInterface();

	/**
	 * Interface standard d'appel d'un service.
	 * 
	 * @param classeInterface
	 *            classe de l'interface correspondant au service recherché.
	 * @return une référence sur l'objet vers lequel le service est rebasculé
	 * @throws AppelServiceException
	 *             Exception levée si : <lu> <li>pas de service défini pour cette classe d'interface</li>
	 *             <li>pas de service disponible/Activable</li>
	 *             </lu>
	 */
	Object obtenirService(Class<?> classeInterface) throws AppelServiceException;
}
