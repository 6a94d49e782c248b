/*
 * Stand-in du framework du serveur de modules (comp.serveur.*), absent de ce dépôt.
 */
package comp.serveur.modules.spi;

import comp.serveur.configuration.DefinitionModule;
import comp.serveur.modules.ModuleException;

import java.io.Serializable;

/**
 * Base des modules : configuration et cycle de vie appelé par le serveur de modules
 */
public abstract class ModuleImpl implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Configuration du module
	 */
	protected DefinitionModule conf;

	public DefinitionModule conf() {
		return conf;
	}

	public void setConf(DefinitionModule conf) {
		this.conf = conf;
	}

	/**
	 * Initialisation du module par le serveur
	 */
	public void initialiser() throws ModuleException {
		specialiserInitialiser();
	}

	/**
	 * Démarrage du module par le serveur, après son initialisation
	 */
	public void demarrer() throws ModuleException {
		specialiserDemarrer();
	}

	protected abstract void specialiserInitialiser() throws ModuleException;

	protected abstract void specialiserDemarrer() throws ModuleException;
}
