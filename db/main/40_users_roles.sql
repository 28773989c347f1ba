-- Users, roles and rights (003_admin): functions of the Ticketing (1), FINANCIAL (2) and KNOWLEDGE BASE (3)
-- packages, the role 'Agent' on those packages with some of them, and the agent user 'agent' (password 'agent',
-- stored Base64-encoded as UserDAO writes it; enable 0 = enabled, usertype 0 = iAgent user). Ids 400-499.
INSERT INTO functions (functionid, clientrestrictflag, functionname, packageid) VALUES
  (400, 'N', 'Create Ticket', 1), (401, 'N', 'View Ticket', 1),
  (402, 'N', 'Credit Cards', 2), (403, 'N', 'Debit Cards', 2), (404, 'N', 'Personal Banking', 2),
  (405, 'N', 'Search Articles', 3);
INSERT INTO roles (roleid, rolename) VALUES (400, 'Agent');
INSERT INTO role_package (RoleId, PackageId) VALUES (400, 1), (400, 2), (400, 3);
INSERT INTO role_function (roleid, functionid) VALUES (400, 400), (400, 402), (400, 403), (400, 405);
INSERT INTO users (id, datecreated, enable, firstname, lastname, lastpassword, password, passwordchangeddate, userid, usertype)
  VALUES (400, NOW(), 0, 'Seed', 'Agent', NULL, 'YWdlbnQ=', NULL, 'agent', 0);
INSERT INTO user_role (id, roleid) VALUES (400, 400);
