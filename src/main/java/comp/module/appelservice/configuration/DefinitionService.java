/*
 * Holds an interface name and an interceptor name, both possibly null, and is used as an element
 * of the per-endpoint sets built from the configuration. equals and hashCode compare both fields
 * and treat null as a value of its own, so a set drops duplicate contracts.
 */
package comp.module.appelservice.configuration;

/**
 * Permet de définir un service
 */
public class DefinitionService {
	private final String nomIntercepteur;
	private final String nomInterface;

	public DefinitionService(String nomInterface, String nomIntercepteur) {
		this.nomInterface = nomInterface;
		this.nomIntercepteur = nomIntercepteur;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof DefinitionService)) {
			return false;
		}
		DefinitionService other = (DefinitionService) obj;
		// Two null interceptor names count as equal, while a null on one side only makes the
		// objects differ.
		if (nomIntercepteur == null) {
			if (other.nomIntercepteur != null) {
				return false;
			}
		} else if (!nomIntercepteur.equals(other.nomIntercepteur)) {
			return false;
		}
		if (nomInterface == null) {
			if (other.nomInterface != null) {
				return false;
			}
		} else if (!nomInterface.equals(other.nomInterface)) {
			return false;
		}
		return true;
	}

	/**
	 * @return the nomIntercepteur
	 */
	public final String getNomIntercepteur() {
		return nomIntercepteur;
	}

	/**
	 * @return the nomInterface
	 */
	public final String getNomInterface() {
		return nomInterface;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("DefinitionService [nomIntercepteur=").append(nomIntercepteur).append(", nomInterface=")
				.append(nomInterface).append("]").toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null field hashes as 0; for example, both fields null gives 31*(31*1+0)+0 = 961.
		result = prime * result + ((nomIntercepteur == null) ? 0 : nomIntercepteur.hashCode());
		result = prime * result + ((nomInterface == null) ? 0 : nomInterface.hashCode());
		return result;
	}
}
