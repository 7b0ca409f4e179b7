<?xml version="1.0" encoding="UTF-8"?>
<!-- Preview source of an induction set -> MailingPreview XML, with the text in the language Lang. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8"/>
  <xsl:param name="Lang" select="'en'"/>
  <xsl:template match="/">
    <cpdt.domain.mailing.preview.MailingPreview>
      <text><xsl:value-of select="/*/text[@lang = $Lang]"/></text>
    </cpdt.domain.mailing.preview.MailingPreview>
  </xsl:template>
</xsl:stylesheet>
