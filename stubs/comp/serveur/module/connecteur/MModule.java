/*
 * Stand-in du framework du serveur de modules (comp.serveur.*), absent de ce dépôt.
 */
package comp.serveur.module.connecteur;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

/**
 * Base des MBeans de pilotage d'un module : les textes de {@link Description} et les noms de {@link Name} de l'interface du MBean sont
 * portés par son MBeanInfo
 *
 * @param <T>
 *            interface du module piloté
 */
public class MModule<T> extends StandardMBean {

	/**
	 * Module piloté
	 */
	private T module;

	/**
	 * @param mbeanInterface
	 *            interface du MBean, implémentée par cette instance
	 * @throws NotCompliantMBeanException
	 */
	protected MModule(Class<?> mbeanInterface) throws NotCompliantMBeanException {
		super(mbeanInterface);
	}

	public T getModule() {
		return module;
	}

	public void setModule(T module) {
		this.module = module;
	}

	@Override
	protected String getDescription(MBeanInfo info) {
		Description d = getMBeanInterface().getAnnotation(Description.class);
		return d == null ? super.getDescription(info) : d.value();
	}

	@Override
	protected String getDescription(MBeanOperationInfo op) {
		Description d = methode(op).getAnnotation(Description.class);
		return d == null ? super.getDescription(op) : d.value();
	}

	@Override
	protected int getImpact(MBeanOperationInfo op) {
		Description d = methode(op).getAnnotation(Description.class);
		return d == null ? super.getImpact(op) : d.impact();
	}

	@Override
	protected String getDescription(MBeanOperationInfo op, MBeanParameterInfo param, int sequence) {
		Description d = annotation(op, sequence, Description.class);
		return d == null ? super.getDescription(op, param, sequence) : d.value();
	}

	@Override
	protected String getParameterName(MBeanOperationInfo op, MBeanParameterInfo param, int sequence) {
		Name n = annotation(op, sequence, Name.class);
		return n == null ? super.getParameterName(op, param, sequence) : n.value();
	}

	/**
	 * @return l'annotation du paramètre de rang sequence de l'opération, ou null
	 */
	private <A extends Annotation> A annotation(MBeanOperationInfo op, int sequence, Class<A> type) {
		for (Annotation a : methode(op).getParameterAnnotations()[sequence]) {
			if (type.isInstance(a)) {
				return type.cast(a);
			}
		}
		return null;
	}

	/**
	 * @return la méthode de l'interface du MBean correspondant à l'opération
	 */
	private Method methode(MBeanOperationInfo op) {
		String[] signature = Arrays.stream(op.getSignature()).map(MBeanParameterInfo::getType).toArray(String[]::new);
		for (Method m : getMBeanInterface().getMethods()) {
			if (m.getName().equals(op.getName())
					&& Arrays.equals(signature, Arrays.stream(m.getParameterTypes()).map(Class::getName).toArray(String[]::new))) {
				return m;
			}
		}
		throw new IllegalStateException("Opération inconnue : " + op.getName());
	}
}
