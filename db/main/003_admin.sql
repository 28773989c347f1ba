-- Desktop users, roles, functions and their maps.
CREATE TABLE users (id INT NOT NULL AUTO_INCREMENT PRIMARY KEY, userid VARCHAR(50), password VARCHAR(255),
  firstname VARCHAR(100), lastname VARCHAR(100), usertype INT NOT NULL DEFAULT 0, enable INT NOT NULL DEFAULT 0,
  datecreated DATETIME, lastpassword VARCHAR(255), passwordchangeddate DATETIME);
CREATE TABLE roles (roleid INT NOT NULL AUTO_INCREMENT PRIMARY KEY, rolename VARCHAR(100));
CREATE TABLE user_role (id INT NOT NULL, roleid INT NOT NULL, PRIMARY KEY (id, roleid));
CREATE TABLE functions (functionid INT NOT NULL PRIMARY KEY, functionname VARCHAR(200) NOT NULL,
  packageid INT NULL, clientrestrictflag VARCHAR(10) NOT NULL);
CREATE TABLE role_function (roleid INT NOT NULL, functionid INT NOT NULL, PRIMARY KEY (roleid, functionid));
CREATE TABLE role_package (roleid INT NOT NULL, packageid INT NOT NULL, PRIMARY KEY (roleid, packageid));
