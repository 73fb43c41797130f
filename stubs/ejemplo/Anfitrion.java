// Part of the host stand-in (stubs/): an example host, the start. Its menu "Plugins" opens each
// plug-in that it creates; closing it stops the ones it started.
package ejemplo;

import com.welrorel.cfdicore.plugins.CorasaPlugin;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;
import com.welrorel.divisortxt.DivisorTXTPlugin;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

public class Anfitrion extends Application {

	private final List<CorasaPlugin> plugins = List.of(new DivisorTXTPlugin());
	private final Set<CorasaPlugin> iniciados = new LinkedHashSet<>();

	@Override
	public void start(Stage stage) throws Exception {
		Menu menu = new Menu("Plugins");
		for (CorasaPlugin plugin : plugins) {
			MenuItem item = new MenuItem(plugin.getNombrePlugin(), new ImageView(plugin.getIcono()));
			item.setAccelerator(plugin.getAccelerator());
			item.setOnAction(ev -> {
				try {
					plugin.inicializar();
					iniciados.add(plugin);
				} catch (Exception ex) {
					OpenCorasaDialogs.openStackTrace("Error al abrir " + plugin.getNombrePlugin() + ".", ex);
				}
			});
			menu.getItems().add(item);
		}
		stage.setTitle("Anfitrión de plugins");
		stage.setScene(new Scene(new BorderPane(null, new MenuBar(menu), null, null, null), 640, 400));
		stage.setOnHidden(ev -> iniciados.forEach(CorasaPlugin::detener));
		stage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}
}
