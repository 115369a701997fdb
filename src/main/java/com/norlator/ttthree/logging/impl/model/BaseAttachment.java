/*
 * Holds an attachment's index, description and a Properties set of attributes, which are looked up
 * by name on demand.
 */
package com.norlator.ttthree.logging.impl.model;

import com.norlator.ttthree.logging.attachment.IAttachment;

import java.util.Properties;

public class BaseAttachment implements IAttachment
{
    private int index;

    private String description;

    private Properties attributes;

    public BaseAttachment(int index, String description, Properties attributes)
    {
        this.index = index;
        this.description = description;
        this.attributes = attributes;
    }

    @Override
    public int getIndex()
    {
        return index;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    @Override
    public String getAttributeValue(String attribute)
    {
        // Returns null for an attribute that is in neither the properties nor their defaults.
        return attributes.getProperty(attribute);
    }

}
