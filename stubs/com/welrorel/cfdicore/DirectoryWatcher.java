// Part of the host stand-in (stubs/): a daemon thread that hands on the files of a watched folder.
package com.welrorel.cfdicore;

import static java.nio.file.StandardWatchEventKinds.ENTRY_CREATE;
import static java.nio.file.StandardWatchEventKinds.ENTRY_DELETE;
import static java.nio.file.StandardWatchEventKinds.ENTRY_MODIFY;
import static java.nio.file.StandardWatchEventKinds.OVERFLOW;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DirectoryWatcher extends Thread {

	private final Path directorio;
	private final WatchService servicio;
	private volatile boolean activo = true;

	/** Throws an unchecked exception when the folder cannot be watched. */
	public DirectoryWatcher(String directorio) {
		this.directorio = Paths.get(directorio).toAbsolutePath();
		try {
			servicio = FileSystems.getDefault().newWatchService();
			this.directorio.register(servicio, ENTRY_CREATE, ENTRY_MODIFY, ENTRY_DELETE);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		setDaemon(true);
	}

	public abstract void procesarDocumentoAgregado(File documento);

	public abstract void procesarDocumentoModificado(File documento);

	public abstract void procesarDocumentoEliminado(File documento);

	@Override
	public void run() {
		try {
			while (activo) {
				WatchKey key = servicio.take();
				// Lets writes settle, then takes the batch; a file created in it stays "created".
				Thread.sleep(500);
				Map<Path, WatchEvent.Kind<?>> lote = new LinkedHashMap<>();
				for (; key != null; key = servicio.poll()) {
					for (WatchEvent<?> evento : key.pollEvents()) {
						if (evento.kind() != OVERFLOW) {
							lote.merge(directorio.resolve((Path) evento.context()), evento.kind(),
									(anterior, nuevo) -> anterior == ENTRY_CREATE ? anterior : nuevo);
						}
					}
					key.reset();
				}
				lote.forEach((ruta, tipo) -> {
					File documento = ruta.toFile();
					if (!documento.exists()) {
						procesarDocumentoEliminado(documento);
					} else if (tipo == ENTRY_CREATE) {
						procesarDocumentoAgregado(documento);
					} else {
						procesarDocumentoModificado(documento);
					}
				});
			}
		} catch (InterruptedException | ClosedWatchServiceException e) {
			// Stopped by detener.
		}
	}

	/** Ends the loop and closes the watch service; returns at once. */
	public void detener() {
		activo = false;
		try {
			servicio.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
