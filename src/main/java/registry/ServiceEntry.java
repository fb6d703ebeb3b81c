package registry;

import handler.TypeHandler;

/**
 * One ServiceRegistry entry: the type it serves (subtypes included) and its handler.
 */
public final class ServiceEntry {
    public Class type;
    public TypeHandler service;
}
