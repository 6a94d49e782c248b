package comp.module.appelservice.configuration;

import comp.serveur.configuration.DefinitionModule;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The proxy map is transient, so a serialized copy comes back with a null map rather than an empty
 * one.
 */
public class DefinitionModuleAppelService extends DefinitionModule implements Serializable {

	/**
	 * pour chaque endpoint, on trouve la liste des interfaces de service gérées
	 */
	private transient Map<DefinitionEndPoint, Set<DefinitionService>> mapProxies = new HashMap<>();

	/**
	 * Instanciation à partir de la configuration globale
	 * 
	 * @param parent
	 *            configuration globale à partir de laquelle cette classe dérive
	 */
	public DefinitionModuleAppelService(DefinitionModule parent) {
		super(parent);
	}

	/**
	 * @return the mapAnnuaires
	 */
	public Map<DefinitionEndPoint, Set<DefinitionService>> getMapProxies() {
		// Returns the live map; the configuration loader fills it in place.
		return mapProxies;
	}

	/**
	 * @param mapAnnuaires
	 *            the mapAnnuaires to set
	 */
	public void setMapProxies(Map<DefinitionEndPoint, Set<DefinitionService>> mapAnnuaires) {
		// Replaces the whole map; a null argument leaves later loops failing on iteration.
		this.mapProxies = mapAnnuaires;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DefinitionModuleAppelService [mapAnnuaires=");
		builder.append(this.mapProxies);
		builder.append("]");
		return builder.toString();
	}
}
