/*
 * Stand-in du framework du serveur de modules (comp.serveur.*), absent de ce dépôt.
 */
package comp.serveur.module.connecteur;

/**
 * Interface de base des MBeans de pilotage d'un module
 *
 * @param <T>
 *            interface du module piloté
 */
public interface MModuleMBean<T> {
}
