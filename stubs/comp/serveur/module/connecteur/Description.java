/*
 * Stand-in du framework du serveur de modules (comp.serveur.*), absent de ce dépôt.
 */
package comp.serveur.module.connecteur;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.management.MBeanOperationInfo;

/**
 * Description montrée aux clients JMX d'un MBean, de ses opérations et de leurs paramètres
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER})
public @interface Description {

	String value();

	/**
	 * Impact d'une opération : une constante de {@link MBeanOperationInfo}
	 */
	int impact() default MBeanOperationInfo.UNKNOWN;
}
