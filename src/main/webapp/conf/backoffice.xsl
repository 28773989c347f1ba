<?xml version="1.0" encoding="UTF-8"?>
<!-- Back-office details (IAgentUtil.createXML: Details > customer, subject, suggestion) to XSL-FO -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:param name="versionParam"/>
  <xsl:template match="/Details">
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="page" page-height="29.7cm" page-width="21cm" margin="2cm">
          <fo:region-body/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="page">
        <fo:flow flow-name="xsl-region-body">
          <fo:block font-size="14pt" font-weight="bold"><xsl:value-of select="subject"/></fo:block>
          <xsl:for-each select="customer/*">
            <fo:block><xsl:value-of select="name()"/>: <xsl:value-of select="."/></fo:block>
          </xsl:for-each>
          <fo:block space-before="1em"><xsl:value-of select="suggestion"/></fo:block>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>
</xsl:stylesheet>
