/*
 * Unchecked exception that wraps a failure to retrieve or parse a JSON response body.
 */
package com.dralanor.scratch.core.json;

public class JsonException extends RuntimeException
{
    public JsonException(Throwable cause)
    {
        super("An error occurred while retrieving and parsing the response body.", cause);
    }
}
