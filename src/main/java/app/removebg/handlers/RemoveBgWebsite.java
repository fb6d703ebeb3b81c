package app.removebg.handlers;

import com.brisafen.common.BaseApplication;
import com.callevex.removebg.R;

import app.text.StringFormatter;

public final class RemoveBgWebsite {
    public final String autoJs;
    public final String filterRegex;
    public final String url;

    public RemoveBgWebsite(String url, String autoJs, String filterRegex) {
        // The pages are asked of the server that the remove_bg_pages setting names, under the
        // site's host and path: https://www.remove.bg/upload gives <remove_bg_pages>/www.remove.bg/upload.
        this.url = url.replaceFirst("https://", BaseApplication.instance.getString(R.string.remove_bg_pages) + "/");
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
