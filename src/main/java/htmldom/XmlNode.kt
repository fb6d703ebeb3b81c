package htmldom

/** The name the recommend page parser gives jsoup's element. */
typealias XmlNode = org.jsoup.nodes.Element
