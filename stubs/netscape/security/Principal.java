package netscape.security;

// Stands in for the outside type netscape.security.Principal, which no registry serves.
public class Principal {
}
