/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.talnelin.scan.entity;

public class ErrorUploadPicEntity {
}
