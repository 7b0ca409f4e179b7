<?xml version="1.0" encoding="UTF-8"?>
<!-- Distribution plan of a delivery request as CSV: a header line, then one line a plan line. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:template match="/distributionReport">
    <xsl:text>container,destination,pieces&#10;</xsl:text>
    <xsl:for-each select="line">
      <xsl:value-of select="concat(container, ',', destination, ',', pieces)"/>
      <xsl:text>&#10;</xsl:text>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
