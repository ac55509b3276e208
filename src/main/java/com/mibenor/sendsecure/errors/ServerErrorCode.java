/*
 * Numeric error codes from the server, HTTP and the client, each tied to a constant;
 * ErrorResponseMapper produces these numbers and ErrorPresenter turns them into messages.
 */
package com.mibenor.sendsecure.errors;

public enum ServerErrorCode {
    UNEXPECTED_ERROR(100),
    INVALID_PERMALINK(101),
    INVALID_CREDENTIALS(102),
    MISSING_APPLICATION_TYPE_PARAMETER(103),
    MISSING_DEVICE_ID_PARAMETER(104),
    MISSING_DEVICE_NAME_PARAMETER(105),
    OTP_NEEDED(106),
    SERVER_SIDE_TIMEOUT(408),
    NOT_FOUND(404),
    FILE_TOO_LARGE(413),
    FILE_INFECTED_BY_VIRUS(422),
    CLIENT_SIDE_TIMEOUT(-1001),
    ACCESS_DENIED_LOCKED(50000),
    ACCESS_DENIED_CLOSED(50001),
    ACCESS_DENIED_DELETED(50002),
    ACCESS_DENIED_NO_SENDSECURE_SERVICE(50003),
    ACCESS_DENIED_GENERIC(50004);

    private final int code;

    ServerErrorCode(int code) {
        this.code = code;
    }

    /**
     * Linear scan; the codes are distinct, so at most one constant matches, and an unknown value
     * such as -1009 gives null.
     */
    public static ServerErrorCode fromCode(int code) {
        ServerErrorCode[] codes = ServerErrorCode.values();

        for (ServerErrorCode serverErrorCode : codes) {
            if (serverErrorCode.code == code) {
                return serverErrorCode;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
