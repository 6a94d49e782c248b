/**
 * Binds every JAXB element of this package to one XML namespace, with qualified local elements.
 */
@XmlSchema(namespace = "http://enfip.gouv.fr/appelservice", elementFormDefault = XmlNsForm.QUALIFIED)
package comp.module.appelservice.configuration.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
