package app.removebg.handlers;

import app.text.StringFormatter;

public final class RemoveBgWebsite {
    public final String autoJs;
    public final String filterRegex;
    public final String url;

    public RemoveBgWebsite(String url, String autoJs, String filterRegex) {
        this.url = url;
        this.autoJs = autoJs;
        this.filterRegex = filterRegex;
    }

    /**
     * Produces RemoveBgWebsite(url='…', autoJs='…', filterRegex='…'). Values are inserted as they
     * are, without escaping quotes.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RemoveBgWebsite(url='");
        sb.append(this.url);
        sb.append("', autoJs='");
        sb.append(this.autoJs);
        sb.append("', filterRegex='");
        return StringFormatter.join(sb, this.filterRegex, "')");
    }
}
