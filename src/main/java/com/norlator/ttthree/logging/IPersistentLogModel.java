package com.norlator.ttthree.logging;

import com.norlator.ttthree.logging.attachment.IFileAttachment;
import com.norlator.ttthree.logging.events.ILogEvent;

import java.io.File;
import java.io.IOException;

/**
 * This interface defines a log model that is persistent, which means, that its events are read and written on disk. Additionally log
 * events and attachments can be added to an {@link IPersistentLogModel} instance.
 */
public interface IPersistentLogModel extends ILogModel {
    
    /**
     * Creates a (file-based) model instance of the model, containing the old and the new events.
     * @param lastFollowedFile is only used as storage of the transformed content.
     * @param lastProcessedTimestamp the timestamp of the last processed event.
     * @param newContent the log content in TLI-format.
     * @return the log event wich follows all previous events.
     * @throws IOException if any error occurs.
     */
    public ILogEvent addLogEvent(File lastFollowedFile, long lastProcessedTimestamp, byte[] newContent) throws IOException;
    
    /**
     * Appends this byte array to the model. The old data will not be saved in this model, but of course will be present in it's predecessor.
     * @param data the new model content.
     * @return the log event wich follows all previous events.
     * @throws IOException if any error occurs.
     */
    public ILogEvent addLogEvent(byte[] data) throws IOException;

    /**
     * Adds an attachment and an according log event to a file-based model.
     * @param name the logical name of the attached file.
     * @param attachmentType the type of the attachment.
     * @param attachmentFile the file which contains the attached data.
     * @return the created file attachment.
     */
    public IFileAttachment addAttachment(String name, String attachmentType, File attachmentFile);
}
