/*
 * Checks that ChargeurProxies.charger groups the contracts of each annuaire under its endpoint in
 * the configuration's proxy map. Each DefinitionEndPoint key holds the set of DefinitionService
 * built from the interface and optional locale attributes.
 */
package comp.module.appelservice.configuration;

import static org.junit.Assert.assertEquals;

import comp.serveur.configuration.DefinitionModule;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChargeurProxiesTest {

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	@Test
	public void chargerUneEntreeParAnnuaire() throws Throwable {
		File fichier = dossier.newFile("appelservice.xml");
		Files.writeString(fichier.toPath(), "<appelService xmlns=\"http://enfip.gouv.fr/appelservice\">"
				+ "<annuaire host=\"hoteA\" port=\"1099\"><contrat interface=\"a.Distant\"/><contrat interface=\"a.Local\" locale=\"a.LocalImpl\"/></annuaire>"
				+ "<annuaire host=\"hoteB\" port=\"2099\"><contrat interface=\"b.Distant\"/></annuaire></appelService>");
		DefinitionModuleAppelService conf = new DefinitionModuleAppelService(new DefinitionModule(fichier.getPath()));

		ChargeurProxies.charger(conf);

		// Two annuaire elements give two keys, and the port text "1099" becomes the Integer 1099.
		assertEquals(2, conf.getMapProxies().size());
		// The lookup uses a new DefinitionEndPoint, so it depends on value equality. A contract
		// with no locale is stored with null.
		assertEquals(Set.of(new DefinitionService("a.Distant", null), new DefinitionService("a.Local", "a.LocalImpl")),
				conf.getMapProxies().get(new DefinitionEndPoint("hoteA", 1099)));
		assertEquals(Set.of(new DefinitionService("b.Distant", null)), conf.getMapProxies().get(new DefinitionEndPoint("hoteB", 2099)));
	}
}
