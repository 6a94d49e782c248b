/*
 * Reads the module's XML configuration file with JAXB and fills the configuration's endpoint map.
 * Each directory entry becomes an endpoint keyed by host and port, mapped to the set of contracts
 * it lists. charger must run before anything reads getMapProxies, and any failure is logged as
 * fatal and then rethrown unchanged.
 */
package comp.module.appelservice.configuration;

import comp.module.appelservice.configuration.jaxb.AppelService;

import java.io.FileInputStream;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Permet de configurer les différents objets de manipulations de proxies
 * 
 * 
 */

public class ChargeurProxies {
	private static final Logger Log = LogManager.getLogger("AppelService.ChargeurProxies");

	/**
	 * @param conf
	 *            ressource de configuration
	 * @throws Throwable
	 */
	public static void charger(DefinitionModuleAppelService conf) throws Throwable {
		try {
			try (FileInputStream fConfig = new FileInputStream(conf.getNomFichierConfiguration())) {
				JAXBContext context = JAXBContext.newInstance(AppelService.class);
				Unmarshaller um = context.createUnmarshaller();

				// Lecture sans résolution des entités externes
				XMLInputFactory xif = XMLInputFactory.newFactory();
				// External entity resolution is switched off on the stream reader, and the
				// unmarshaller reads through that reader instead of the raw file stream.
				xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				AppelService configData = (AppelService) um.unmarshal(xif.createXMLStreamReader(fConfig));

				for (AppelService.Annuaire annu : configData.getAnnuaire()) {
					DefinitionEndPoint defannu = new DefinitionEndPoint(annu.getHost(), annu.getPort());
					Set<DefinitionService> l_def_serv = new HashSet<>();

					for (AppelService.Annuaire.Contrat contrat : annu.getContrat()) {
						// The locale attribute becomes the interceptor name, so a contract without
						// it yields a null interceptor.
						l_def_serv.add(new DefinitionService(contrat.getInterface(), contrat.getLocale()));
					}
					// put keeps one set per key, so a later entry with an equal endpoint replaces
					// the earlier contracts instead of merging with them.
					conf.getMapProxies().put(defannu, l_def_serv);
				}
			}
		} catch (Throwable e) {
			Log.fatal("Impossible de traiter la configuration depuis : " + conf.getNomFichierConfiguration());
			throw e;
		}

	}
}
