package comp.module.appelservice.configuration.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour anonymous complex type.
 * 
 * <p>
 * Le fragment de schéma spécifie le contenu attendu contenu dans cette classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="annuaire" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annuaire"})
@XmlRootElement(name = "appelService")
public class AppelService {

	// Marked required by the schema, yet the accessor still tolerates a missing list.
	@XmlElement(required = true)
	protected List<Annuaire> annuaire;

	/**
	 * Gets the value of the annuaire property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the annuaire property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAnnuaire().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Annuaire }
	 * 
	 * 
	 */
	public List<Annuaire> getAnnuaire() {
		// Lazy creation means callers never see null; an empty file content yields an empty list
		// and no endpoints.
		if (annuaire == null) {
			annuaire = new ArrayList<>();
		}
		return this.annuaire;
	}

	/**
	 * <p>
	 * Classe Java pour anonymous complex type.
	 * 
	 * <p>
	 * Le fragment de schéma spécifie le contenu attendu contenu dans cette classe.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="contrat" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *       &lt;attribute name="host" type="{http://www.w3.org/2001/XMLSchema}string" />
	 *       &lt;attribute name="port" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"contrat"})
	public static class Annuaire {

		// At least one contract is expected per directory by the schema.
		@XmlElement(required = true)
		protected List<Contrat> contrat;
		@XmlAttribute(name = "host")
		protected String host;
		// Port is an Integer, so it is null when the attribute is absent and holds every port up to 65535.
		@XmlAttribute(name = "port")
		protected Integer port;

		/**
		 * Gets the value of the contrat property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the contrat property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getContrat().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list {@link Contrat }
		 * 
		 * 
		 */
		public List<Contrat> getContrat() {
			// Never returns null; a directory with no contracts yields an empty list.
			if (contrat == null) {
				contrat = new ArrayList<>();
			}
			return this.contrat;
		}

		/**
		 * Obtient la valeur de la propriété host.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getHost() {
			return host;
		}

		/**
		 * Définit la valeur de la propriété host.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setHost(String value) {
			this.host = value;
		}

		/**
		 * Obtient la valeur de la propriété port.
		 * 
		 * @return possible object is {@link Integer }
		 * 
		 */
		public Integer getPort() {
			return port;
		}

		/**
		 * Définit la valeur de la propriété port.
		 * 
		 * @param value
		 *            allowed object is {@link Integer }
		 * 
		 */
		public void setPort(Integer value) {
			this.port = value;
		}

		/**
		 * <p>
		 * Classe Java pour anonymous complex type.
		 * 
		 * <p>
		 * Le fragment de schéma spécifie le contenu attendu contenu dans cette classe.
		 * 
		 * <pre>
		 * &lt;complexType>
		 *   &lt;complexContent>
		 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *       &lt;attribute name="interface" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
		 *       &lt;attribute name="locale" type="{http://www.w3.org/2001/XMLSchema}string" />
		 *     &lt;/restriction>
		 *   &lt;/complexContent>
		 * &lt;/complexType>
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "")
		public static class Contrat {

			/**
			 * The field is prefixed with an underscore because interface is a reserved word in
			 * Java; the XML name stays interface.
			 */
			@XmlAttribute(name = "interface", required = true)
			protected String _interface;
			/**
			 * Optional; when absent the contract is treated as remote by the loading code.
			 */
			@XmlAttribute(name = "locale")
			protected String locale;

			/**
			 * Obtient la valeur de la propriété interface.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getInterface() {
				return _interface;
			}

			/**
			 * Définit la valeur de la propriété interface.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setInterface(String value) {
				this._interface = value;
			}

			/**
			 * Obtient la valeur de la propriété locale.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getLocale() {
				return locale;
			}

			/**
			 * Définit la valeur de la propriété locale.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setLocale(String value) {
				this.locale = value;
			}
		}
	}
}
