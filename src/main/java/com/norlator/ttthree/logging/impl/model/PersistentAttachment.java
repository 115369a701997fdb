/*
 * A file-backed attachment: index, description and attributes go to BaseAttachment, while the
 * file, its content type and the original path are kept here and returned unchanged by the
 * getters.
 */
package com.norlator.ttthree.logging.impl.model;

import com.norlator.ttthree.logging.attachment.IFileAttachment;

import java.io.File;
import java.util.Properties;

public class PersistentAttachment extends BaseAttachment implements
        IFileAttachment {
    private File   file;
    private String contentType;
    /**
     * Stored separately from file; the code does not derive one from the other.
     */
    private String originalPath;

    public PersistentAttachment(int index, String description,
            Properties attributes, String originalPath, File file,
            String contentType) {
        super(index, description, attributes);
        this.file = file;
        this.contentType = contentType;
        this.originalPath = originalPath;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public String getOriginalPath() {
        return originalPath;
    }

    @Override
    public File getFile() {
        return file;
    }
}
