-- Stand-in for the UCCX contact-centre database: the resource table the UCCX user provider reads.
CREATE TABLE resource (resourceid INT NOT NULL, profileid INT NOT NULL, resourceloginid VARCHAR(50) NOT NULL,
  resourcename VARCHAR(50) NOT NULL, resourcegroupid INT NULL, resourcetype SMALLINT NOT NULL,
  active TINYINT(1) NOT NULL, autoavail TINYINT(1) NOT NULL, extension VARCHAR(50) NOT NULL, orderinrg INT NULL,
  dateinactive DATETIME NULL, resourceskillmapid INT NOT NULL, assignedteamid INT NOT NULL,
  resourcefirstname VARCHAR(50) NOT NULL, resourcelastname VARCHAR(50) NOT NULL,
  PRIMARY KEY (resourceid, profileid));
INSERT INTO resource (resourceid, profileid, resourceloginid, resourcename, resourcetype, active, autoavail, extension,
  resourceskillmapid, assignedteamid, resourcefirstname, resourcelastname)
  VALUES (401, 1, 'uccx401', 'Uma Uccx', 1, 1, 1, '6401', 0, 0, 'Uma', 'Uccx'),
         (402, 1, 'uccx402', 'Udo Uccx', 1, 1, 1, '6402', 0, 0, 'Udo', 'Uccx');
