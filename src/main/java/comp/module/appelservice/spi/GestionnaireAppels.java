package comp.module.appelservice.spi;

import comp.module.appelservice.AppelServiceException;
import comp.module.appelservice.configuration.DefinitionEndPoint;
import comp.module.appelservice.configuration.DefinitionModuleAppelService;
import comp.module.appelservice.configuration.DefinitionService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Gestionnaire des appels au service : Permet d'associer une interface de service à son implementation
 * 
 * 
 */
class GestionnaireAppels {
	/**
	 * Gestion des endroits ou se trouvent les services distants
	 */
	private final AnnuaireRegistres annuaireRegistre;

	/**
	 * Configuration statique du module
	 */
	private final DefinitionModuleAppelService conf;

	/**
	 * Liste de classes des interfaces disposant d'un service local
	 */
	private final Map<Class<?>, Class<?>> mapIntercepteur = Collections.synchronizedMap(new HashMap<Class<?>, Class<?>>());

	/**
	 * Permet d'identifier les différents de services à partir de leur classe d'interface
	 */
	Map<Class<?>, Object> mapServices = Collections.synchronizedMap(new HashMap<Class<?>, Object>());

	/**
	 * The registry is shared so remote lookups can reach back into this manager's service cache.
	 */
	GestionnaireAppels(DefinitionModuleAppelService conf, AnnuaireRegistres annuaireRegistre) {
		this.annuaireRegistre = annuaireRegistre;
		this.conf = conf;
	}

	/**
	 * Préchargement des différentes classes de gestion de service
	 * 
	 * @throws AppelServiceException
	 *             En cas de problème à l'initialisation des différentes classes d'interceptions
	 */
	public void specialiserDemarrer() throws AppelServiceException {

		// Interceptor names are class names; an empty string is treated like no interceptor here.
		for (Map.Entry<DefinitionEndPoint, Set<DefinitionService>> entree : conf.getMapProxies().entrySet()) {
			for (DefinitionService defS : entree.getValue()) {
				if (defS.getNomIntercepteur() != null && !"".equals(defS.getNomIntercepteur())) {
					try {
						Class<?> source = Class.forName(defS.getNomInterface());
						Class<?> cible = Class.forName(defS.getNomIntercepteur());
						// A later entry for the same interface replaces the earlier interceptor.
						mapIntercepteur.put(source, cible);
					} catch (ClassNotFoundException e) {
						AppelServiceImpl.Log.error(e);
						throw new AppelServiceException("Impossible d'initialiser le gestionnaire d'appel de service");
					}
				}
			}
		}
	}

	/**
	 * @param classInterface
	 *            type d'interface du service recherché
	 * @return une référence sur l'objet
	 * @throws AppelServiceException
	 *             Exception levée si : <br>
	 *             * pas de service défini pour cette classe d'interface <br>
	 *             * pas de service disponible/Activable <br>
	 *             Un {@link RemoteException} : Lever lors d'un problème sur l'appel d'un service distant
	 */
	Object obtenirService(Class<?> classInterface) throws AppelServiceException {
		Object rep = null;
		try {

			// An interceptor takes priority over any remote registry for the same interface.
			Class<?> intercepteur = mapIntercepteur.get(classInterface);

			if (intercepteur != null) {
				// l'objet est instancié dans l'application.
				rep = intercepteur.newInstance();
			} else {
				// Without an interceptor a cached dynamic proxy is returned, even if no registry
				// is known.
				rep = annuaireRegistre.fournirReferenceDistante(classInterface, this);
			}
		} catch (InstantiationException | IllegalAccessException e) {
			// Interceptor classes need an accessible no-argument constructor; each call builds a
			// new instance.
			throw new AppelServiceException(e);
		}
		return rep;
	}

	/**
	 * @param contrat
	 * @param intercepteur
	 * @throws AppelServiceException
	 */
	void placerIntercepteur(Class<?> contrat, Class<?> intercepteur) throws AppelServiceException {
		try {
			// Only interfaces can be contracts, since proxies are built on them.
			if (!contrat.isInterface()) {
				throw new AppelServiceException("interface requise: " + contrat.getName());
			}

			// Interceptors must be instantiable classes; interfaces, enums and annotations are
			// rejected.
			if (intercepteur.isInterface() || intercepteur.isEnum() || intercepteur.isAnnotation()) {
				throw new AppelServiceException("classe requise : " + intercepteur.getName());
			}
			mapIntercepteur.put(contrat, intercepteur);
		} catch (Exception e) {
			// Validation exceptions end up wrapped a second time in the module's exception.
			throw new AppelServiceException(e);
		}
	}

	/**
	 * Suppression de l'intercepteur
	 * 
	 * @param contrat
	 */
	void supprimerIntercepteur(Class<?> contrat) {
		// After removal, calls fall back to the remote registry path.
		mapIntercepteur.remove(contrat);
	}
}
