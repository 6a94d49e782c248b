/*
 * JMX bean that forwards both of its operations to the AppelService module returned by getModule,
 * and registers MAppelServiceMBean as its management interface.
 */
package comp.module.appelservice.connecteur;

import comp.module.appelservice.AppelService;
import comp.serveur.module.connecteur.MModule;

import javax.management.NotCompliantMBeanException;

/**
 * Jmx pour piloter de l'extérieur le comportement du module d'appels de services
 */
public class MAppelService extends MModule<AppelService> implements MAppelServiceMBean {

	private static final long serialVersionUID = 8892564447686535705L;

	/**
	 * @throws NotCompliantMBeanException
	 */
	public MAppelService() throws NotCompliantMBeanException {
		super(MAppelServiceMBean.class);
	}

	@Override
	public boolean activerLogAppelDistant(boolean flag) {
		// Returns whatever the module reports as the new logging state.
		return getModule().activerLogAppelDistant(flag);
	}

	@Override
	public String listerInterface() {
		return getModule().listerInterface();
	}
}
