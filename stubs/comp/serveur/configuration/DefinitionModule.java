/*
 * Stand-in du framework du serveur de modules (comp.serveur.*), absent de ce dépôt.
 */
package comp.serveur.configuration;

import java.io.Serializable;

/**
 * Configuration d'un module : le chemin de son fichier de configuration
 */
public class DefinitionModule implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String nomFichierConfiguration;

	/**
	 * @param nomFichierConfiguration
	 *            chemin du fichier de configuration du module
	 */
	public DefinitionModule(String nomFichierConfiguration) {
		this.nomFichierConfiguration = nomFichierConfiguration;
	}

	/**
	 * @param parent
	 *            configuration dont celle-ci est la copie
	 */
	public DefinitionModule(DefinitionModule parent) {
		this(parent.nomFichierConfiguration);
	}

	public String getNomFichierConfiguration() {
		return nomFichierConfiguration;
	}
}
