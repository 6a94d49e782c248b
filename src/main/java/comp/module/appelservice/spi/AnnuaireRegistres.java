package comp.module.appelservice.spi;

import comp.module.appelservice.AppelServiceException;
import comp.module.appelservice.configuration.DefinitionEndPoint;
import comp.module.appelservice.configuration.DefinitionModuleAppelService;
import comp.module.appelservice.configuration.DefinitionService;

import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Cette classe permet de faire l'interface entre les appels aux services et la résolution réelle de ces appels.
 * 
 * Les resolutions peuvent être des appels à des services locaux que des appels à des services distants en utilisant Serial Proxy. Les
 * appels sont paramétrables via des fichiers de configuration
 * 
 * 
 */
class AnnuaireRegistres {

	DefinitionModuleAppelService conf;

	/**
	 * référence sur une instance de service
	 */
	Map<Class<?>, Object> mapProxy = new HashMap<>();

	/**
	 * référence sur des registre RMI
	 */
	Map<Class<?>, Registry> registries = new HashMap<>();

	/**
	 * @param conf
	 *            configuration statique de ce module
	 */
	AnnuaireRegistres(DefinitionModuleAppelService conf) {
		this.conf = conf;
	}

	private Registry construireRegistre(DefinitionEndPoint def) throws RemoteException {
		Registry reg = null;
		// Endpoints missing host or port yield no registry, so their contracts stay without remote
		// resolution.
		if (def.getHost() != null && def.getPort() != null) {
			try {
				// Looking up a registry does not contact the host; connection failures appear
				// later at lookup time.
				reg = LocateRegistry.getRegistry(def.getHost(), def.getPort());
			} catch (RemoteException ex) {
				AppelServiceImpl.Log.error("Impossible de reupérer le registre RMI sur : " + def.getHost() + ":" + def.getPort());
				throw ex;
			}
		}

		return reg;
	}

	String listerInterface() {
		StringBuilder sb = new StringBuilder("Interfaces[\n");
		// Only remotely registered interfaces are listed; interceptor-served interfaces are left
		// out.
		for (Class<?> clazz : registries.keySet()) {
			sb.append("\t").append(clazz.getName()).append("\n");
		}
		sb.append("]");
		return sb.toString();
	}

	void specialiserDemarrer() throws AppelServiceException, RemoteException, ClassNotFoundException {

		// The codebase restriction must be set before any registry is used.
		this.initRMI(conf);
		for (Map.Entry<DefinitionEndPoint, Set<DefinitionService>> entree : conf.getMapProxies().entrySet()) {
			Registry r = construireRegistre(entree.getKey());
			if (r != null) {
				for (DefinitionService defS : entree.getValue()) {
					// Only contracts without an interceptor name, absent or empty, are bound to a registry.
					if (defS.getNomIntercepteur() == null || "".equals(defS.getNomIntercepteur())) {
						try {
							registries.put(Class.forName(defS.getNomInterface()), r);
						} catch (ClassNotFoundException e) {
							AppelServiceImpl.Log.error("Impossible d'initialiser le gestionnaire d'appel de service");
							throw e;
						}
					}
				}
			}
		}
	}

	private void initRMI(DefinitionModuleAppelService conf) {
		AppelServiceImpl.Log.info("Début de la configuration de la couche RMI");

		// Classes are loaded only from the local codebase, never from a URL advertised by the
		// remote side.
		System.setProperty("java.rmi.server.useCodebaseOnly", "true");

		AppelServiceImpl.Log.info("Fin de la configuration de la couche RMI");
	}

	/**
	 * Cette méthode permet de récuperer une référence sur le service demandé. Cette interface de service est en fait une référence sur l'objet
	 * déployé dans l'une des JVM
	 * 
	 * @param classInterface
	 *            : classe d'interface du service recherché
	 * @param gestionnaireAppels
	 * @return : référence sur l'interface et l'objet de service déployé dans l'une des JVMs
	 */
	public synchronized Object fournirReferenceDistante(Class<?> classInterface, GestionnaireAppels gestionnaireAppels) {

		// One proxy per interface is cached and reused for every later request.
		Object proxy = mapProxy.get(classInterface);

		if (proxy == null) {

			proxy = Proxy.newProxyInstance(classInterface.getClassLoader(), new Class[] {classInterface},
					new RemoteProxy(classInterface, registries.get(classInterface), gestionnaireAppels));
			mapProxy.put(classInterface, proxy);
		}
		return proxy;
	}

	/**
	 * @param flag
	 *            true : active la journalisation des appels
	 * @return retourne l'état de la journalisation
	 */
	boolean activerLogAppel(boolean flag) {
		// The flag is static, so it affects all proxies at once.
		RemoteProxy.LogFlag = flag;
		return flag;
	}
}
