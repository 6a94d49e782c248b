package comp.module.appelservice.configuration.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * comp.module.appelservice.configuration.jaxb package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of
 * XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations
 * and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
	 * comp.module.appelservice.configuration.jaxb
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link AppelService }
	 * 
	 */
	public AppelService createAppelService() {
		// Used by JAXB through the registry annotation to build the root element.
		return new AppelService();
	}

	/**
	 * Create an instance of {@link AppelService.Annuaire }
	 * 
	 */
	public AppelService.Annuaire createAppelServiceAnnuaire() {
		// Creates a directory entry with empty host, port and contract list.
		return new AppelService.Annuaire();
	}

	/**
	 * Create an instance of {@link AppelService.Annuaire.Contrat }
	 * 
	 */
	public AppelService.Annuaire.Contrat createAppelServiceAnnuaireContrat() {
		// Creates a contract whose interface and locale stay null until set.
		return new AppelService.Annuaire.Contrat();
	}
}
