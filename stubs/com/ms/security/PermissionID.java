package com.ms.security;

// Stands in for the outside type com.ms.security.PermissionID, which no registry serves.
public class PermissionID {
}
