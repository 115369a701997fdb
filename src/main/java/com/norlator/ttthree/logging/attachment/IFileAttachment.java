package com.norlator.ttthree.logging.attachment;

import java.io.File;

/**
 * A file attachment pairs the path used inside the source format with a local file that holds the
 * content.
 */
public interface IFileAttachment extends IAttachment {

  /**
   * The path indicates the path for that resource within the particular original logging format
   *
   * @return the original path
   */
  String getOriginalPath();

  /**
   * The file (a physical java.io.File) provides access to the attachment within a resource of the underlying format.
   *
   * @return the file
   */
  File getFile();

  /**
   * The content type provides an identification of the underlying file format that indicates how to interpret the file.
   *
   * @return the content type
   */
  String getContentType();
}
