/*
 * Management interface of the module's JMX bean, whose annotations attach a description to the
 * interface and to each operation, and a name to the parameter.
 */
package comp.module.appelservice.connecteur;

import comp.module.appelservice.AppelService;
import comp.serveur.module.connecteur.Description;
import comp.serveur.module.connecteur.MModuleMBean;
import comp.serveur.module.connecteur.Name;

import javax.management.MBeanOperationInfo;

@Description("Ensemble des services pour piloter de manière externe le module d'appel de services")
public interface MAppelServiceMBean extends MModuleMBean<AppelService> {

	/**
	 * ACTION_INFO marks this operation as both acting and returning information, while
	 * listerInterface is marked INFO.
	 */
	@Description(value = "Activer/Désactiver la journalisation des appels sortants", impact = MBeanOperationInfo.ACTION_INFO)
	boolean activerLogAppelDistant(@Name("demande") @Description("true/false : active/désactive la journalisation") boolean b);

	@Description(value = "Retourne une extraction du registre des interfaces des services enregistrés", impact = MBeanOperationInfo.INFO)
	String listerInterface();

}
