package com.norlator.ttthree.logging.attachment;

/**
 * Attachments are ordered within their group by index; the description and attributes are
 * read-only views.
 */
public interface IAttachment {

  /**
   * The index defines the sequence position of the attachment within the attachment group that refers to it.
   *
   * @return the index
   */
  int getIndex();

  /**
   * The description describes the purpose of the attachment in a readable way.
   *
   * @return the description
   */
  String getDescription();

  /**
   * The attribute value contains format-specific information about the attachment.
   *
   * @param key the attribute key
   * @return the attribute value
   */
  String getAttributeValue(String key);
}
