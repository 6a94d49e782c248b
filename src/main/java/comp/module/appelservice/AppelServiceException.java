package comp.module.appelservice;

import comp.serveur.modules.ModuleException;

/**
 * Exception levée par le {@link Module} de gestion d'interception des appels de service local et distants
 * 
 * 
 */
public class AppelServiceException extends ModuleException {

	/**
	 * Fixed serialization identifier; changing it makes instances serialized under the old value
	 * unreadable.
	 */
	private static final long serialVersionUID = -2542644550793275552L;

	/**
	 * Construction standard avec un message unique pour l'échec de traitement
	 * 
	 * @param message
	 */
	public AppelServiceException(String message) {
		// The message is the only information carried; no cause is attached.
		super(message);
	}

	/**
	 * Construction avec une exception d'origine et un message
	 * 
	 * @param message
	 *            Message d'erreur
	 * @param cause
	 *            Exception originel ayant généré l'exception courante
	 */
	public AppelServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Construction avec une exception d'origine.
	 * 
	 * @param cause
	 *            Exception originel ayant généré l'exception courante
	 */
	public AppelServiceException(Throwable cause) {
		// The message is taken from the cause by the parent exception.
		super(cause);
	}
}
