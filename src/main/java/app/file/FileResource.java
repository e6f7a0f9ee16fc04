package app.file;

import app.resource.ObjectResource;

import java.io.File;

/**
 * A resource wrapping an {@link File}.
 */
public class FileResource extends ObjectResource<File> {
  /**
   * A null file fails the non-null check in ObjectResource.
   */
  public FileResource(File file) {
    super(file);
  }
}
