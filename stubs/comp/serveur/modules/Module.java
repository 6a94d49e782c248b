/*
 * Stand-in du framework du serveur de modules (comp.serveur.*), absent de ce dépôt.
 */
package comp.serveur.modules;

/**
 * Interface commune des modules hébergés par le serveur de modules
 */
public interface Module {
}
