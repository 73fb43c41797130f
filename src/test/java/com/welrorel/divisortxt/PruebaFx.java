package com.welrorel.divisortxt;

import static org.junit.jupiter.api.Assertions.fail;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeAll;

/** Starts JavaFX once and drives windows the way a user would. */
abstract class PruebaFx {

	@BeforeAll
	static void iniciarFx() {
		try {
			Platform.startup(() -> {});
		} catch (IllegalStateException yaIniciado) {
			// One toolkit a JVM.
		}
		// Otherwise hiding the last window would shut JavaFX down, and later tests could not open
		// any.
		Platform.setImplicitExit(false);
	}

	static <T> T enFx(Callable<T> tarea) throws Exception {
		FutureTask<T> futuro = new FutureTask<>(tarea);
		Platform.runLater(futuro);
		// A stuck FX thread fails the test after 10 seconds instead of hanging it; an error in the
		// task comes back wrapped in ExecutionException.
		return futuro.get(10, TimeUnit.SECONDS);
	}

	/** Polls on the FX thread until the value is not null. */
	static <T> T esperar(Callable<T> valor) throws Exception {
		// 100 tries 100 ms apart give about 10 seconds, plus the FX round trips.
		for (int i = 0; i < 100; i++) {
			T resultado = enFx(valor);
			if (resultado != null) {
				return resultado;
			}
			Thread.sleep(100);
		}
		// fail always throws; the return only satisfies the compiler.
		return fail("No llegó a tiempo.");
	}

	static void hacerEnFx(Runnable tarea) throws Exception {
		enFx(() -> {
			tarea.run();
			return null;
		});
	}

	static Stage abrirDivisor() throws Exception {
		return enFx(() -> {
			new DivisorTXTPlugin().inicializar();
			// Null when no showing window has that title.
			return ventana("Divisor TXT");
		});
	}

	static Stage ventana(String titulo) {
		return (Stage) Window.getWindows().stream()
				.filter(w -> w.isShowing() && titulo.equals(((Stage) w).getTitle())).findFirst().orElse(null);
	}

	static TextField campo(Stage stage, String id) {
		return (TextField) stage.getScene().lookup("#" + id);
	}

	static Button boton(Stage stage, String texto) {
		return (Button) stage.getScene().getRoot().lookupAll(".button").stream()
				.filter(b -> texto.equals(((Button) b).getText())).findFirst().orElseThrow();
	}

	/** Fires without waiting, since the button may open a modal window. */
	static void pulsar(Stage stage, String texto) {
		Platform.runLater(() -> boton(stage, texto).fire());
	}

	/** Waits for the dialog whose header starts with encabezado and accepts it. */
	static void aceptar(String encabezado) throws Exception {
		DialogPane dialogo = esperar(() -> Window.getWindows().stream()
				.filter(w -> w.isShowing() && w.getScene().getRoot() instanceof DialogPane)
				.map(w -> (DialogPane) w.getScene().getRoot())
				.filter(d -> d.getHeaderText().startsWith(encabezado)).findFirst().orElse(null));
		hacerEnFx(() -> ((Button) dialogo.lookupButton(ButtonType.OK)).fire());
	}

	static Stage abrirConfiguracion(Stage divisor) throws Exception {
		pulsar(divisor, "Configurar");
		return esperar(() -> ventana("Configurador Divisor TXT"));
	}

	/** Saves the values through the Configurar form; waits for the confirmation and the form to close. */
	static void configurar(Stage divisor, String... valores) throws Exception {
		Stage formulario = abrirConfiguracion(divisor);
		// valores needs at least four entries, in this order.
		String[] campos = { "noRegistros", "Pendientes", "Procesados", "Terminados" };
		hacerEnFx(() -> {
			for (int i = 0; i < campos.length; i++) {
				campo(formulario, campos[i]).setText(valores[i]);
			}
		});
		pulsar(formulario, "Guardar");
		aceptar("Configuración guardada correctamente.");
		// Polls until the form is hidden; returning the non-null form ends the wait.
		esperar(() -> formulario.isShowing() ? null : formulario);
	}
}
