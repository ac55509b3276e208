package com.dralanor.net.validation;

import com.dralanor.http.Request;

import java.lang.reflect.ParameterizedType;

/**
 * Class validating a {@link com.dralanor.http.Request} before its execution, to make sure all the necessary
 * attributes are filled.
 */
public class RequestValidator {

    /**
     * Validate a {@link com.dralanor.http.Request}, throwing {@link RuntimeException} if a mandatory
     * attribute was forgotten.
     *
     * @param request {@link com.dralanor.http.Request} to validate.
     */
    public static void validate(Request request) {
        // Checks run in this order and each failure throws, so only the first missing attribute is
        // reported.
        if (request.getUrl() == null || request.getUrl().isEmpty()) {
            fail("URL parameter is mandatory");
        }

        if (request.getClazz() == null) {
            fail("Class parameter is mandatory");
        }

        if (request.getTransformer() == null) {
            fail("Transformer parameter is mandatory");
        }

        // Runs last because it dereferences the transformer checked above.
        validateTransformer(request);
    }

    private static void fail(String message) {
        throw new RuntimeException("Error in GoRequest: " + message);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void validateTransformer(Request request) {
        // Only the first implemented interface is inspected; its first type argument must equal
        // the request's class.
        ParameterizedType t = (ParameterizedType) request.getTransformer().getClass().getGenericInterfaces()[0];
        Class clazz;
        try {
            // A type argument that is not a plain Class, such as a type variable or a nested
            // generic type, skips the check.
            clazz = (Class) t.getActualTypeArguments()[0];
        } catch (ClassCastException e) {
            return;
        }

        if (!clazz.equals(request.getClazz())) {
            fail("Transformer generic value must be equals to the specified class");
        }
    }
}
