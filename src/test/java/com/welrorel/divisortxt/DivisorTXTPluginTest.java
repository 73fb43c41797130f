/*
 * Checks the plug-in's fixed name, its Ctrl+E accelerator and its 16 by 16 icon. It also checks
 * the window lifecycle: the window opens with Iniciar enabled and Detener disabled. Opening it
 * again returns that same Stage.
 */
package com.welrorel.divisortxt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

class DivisorTXTPluginTest extends PruebaFx {

	@Test
	void abreLaVentanaUnaVezYLaOcultaAlDetener() throws Exception {
		DivisorTXTPlugin plugin = new DivisorTXTPlugin();
		assertEquals("Divisor TXT", plugin.getNombrePlugin());
		assertEquals(new KeyCodeCombination(KeyCode.E, KeyCombination.CONTROL_DOWN), plugin.getAccelerator());
		Image icono = enFx(plugin::getIcono);
		assertEquals(16, icono.getWidth());
		assertEquals(16, icono.getHeight());

		Stage ventana = abrirDivisor();
		assertTrue(ventana.isShowing());
		assertFalse(boton(ventana, "Iniciar").isDisabled());
		assertTrue(boton(ventana, "Detener").isDisabled());

		// abrirDivisor starts a new plug-in instance each time, yet the same showing window must
		// come back. The plugin object, which was never initialised, must still hide that window
		// through detener.
		assertSame(ventana, abrirDivisor());
		enFx(() -> {
			plugin.detener();
			return null;
		});
		assertFalse(ventana.isShowing());
	}
}
