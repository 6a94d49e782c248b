/*
 * Stand-in du framework du serveur de modules (comp.serveur.*), absent de ce dépôt.
 */
package comp.serveur.modules;

/**
 * Exception levée par un module du serveur de modules
 */
public class ModuleException extends Exception {

	private static final long serialVersionUID = 1L;

	public ModuleException(String message) {
		super(message);
	}

	public ModuleException(String message, Throwable cause) {
		super(message, cause);
	}

	public ModuleException(Throwable cause) {
		super(cause);
	}
}
