package netscape.security;

// Stands in for the outside type netscape.security.Target, which no registry serves.
public class Target {
}
