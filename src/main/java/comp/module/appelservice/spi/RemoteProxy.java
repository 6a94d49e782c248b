package comp.module.appelservice.spi;

import comp.module.appelservice.AppelServiceException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;

/**
 * Permet d'appeler de façon transparente un service distant
 * 
 */
class RemoteProxy implements InvocationHandler {

	/**
	 * true : active la journalisation des appels distants
	 */
	static boolean LogFlag = false;

	/**
	 * Interface des services
	 */
	private final Class<?> classInterface;

	/**
	 * Registre associé à la classe d'interface
	 */
	private Registry registry;

	/**
	 * Permet de faire le lookup dans l'annuaire des registres RMI et de garder en cache la référence vers l'objet de service déployé dans l'un
	 * des serveurs.
	 */
	private GestionnaireAppels gestionnaireAppels;

	/**
	 * Spécifie l'instance de classe gérée par le proxy
	 * 
	 * @param classInterface
	 * 
	 * @param registry
	 * 
	 * @param gestionnaireAppels
	 */
	public RemoteProxy(Class<?> classInterface, Registry registry, GestionnaireAppels gestionnaireAppels) {
		this.classInterface = classInterface;
		this.registry = registry;
		this.gestionnaireAppels = gestionnaireAppels;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

		// Checked on every call, not when the proxy is created.
		if (registry == null) {
			throw new AppelServiceException("Pas d'annuaire pour l'interface : " + classInterface.getName());
		}

		try {
			Object res = null;
			// Both branches perform the same call; only the timing log differs.
			if (LogFlag) { // Version Performance avec la gestion de la
							// journalisation
				long start = System.currentTimeMillis();
				res = executerAppel(method, args, true);
				long duree = System.currentTimeMillis() - start;
				AppelServiceImpl.Log.info("Appel de " + classInterface.getName() + "->" + method.getName() + " : " + duree + " ms");
			} else {
				res = executerAppel(method, args, true);
			}
			return res;
		} catch (Throwable e) {
			// Pour une RemoteException, on propage la cause d'origine de l'appel distant
			Throwable cause = e;
			// For a RemoteException with a cause, the cause is thrown so callers see the server's
			// error.
			if (e instanceof RemoteException && e.getCause() != null) {
				cause = e.getCause();
			}
			throw cause;
		}
	}

	private Object executerAppel(Method method, Object[] args, boolean retry) throws Throwable {
		// Remote stubs are looked up once per interface and shared by all proxies of the same call
		// manager.
		Object service = gestionnaireAppels.mapServices.get(classInterface);
		if (service == null) {
			try {
				service = registry.lookup(classInterface.getName());
			} catch (RemoteException e) {
				// On retente une connexion après une pause de 2s
				Thread.sleep(2000); // NOSONAR!
				// One retry after 2 s; a second failure, or a missing binding, is thrown to
				// the caller.
				service = registry.lookup(classInterface.getName());
			}
			gestionnaireAppels.mapServices.put(classInterface, service);
		}

		try {
			return method.invoke(service, args);
		} catch (InvocationTargetException e) {
			// A refused connection clears every cached stub, not only this interface's, so all are
			// looked up again.
			if (e.getCause() instanceof ConnectException) {
				gestionnaireAppels.mapServices.clear();
				Thread.sleep(1000); // NOSONAR
				// A single retry is allowed: the recursive call passes false, so a second
				// connection failure is thrown.
				if (retry) {
					return executerAppel(method, args, false);
				} else {
					throw e.getCause();
				}
			} else {
				throw e.getCause();
			}
		}
	}
}
