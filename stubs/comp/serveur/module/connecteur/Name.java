/*
 * Stand-in du framework du serveur de modules (comp.serveur.*), absent de ce dépôt.
 */
package comp.serveur.module.connecteur;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Nom d'un paramètre d'opération montré aux clients JMX
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Name {

	String value();
}
